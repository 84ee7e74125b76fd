package de.fenvenex.feiertagsliste.app;

/**
 * Lists the Swiss public holidays of the year passed as the int extra "Data", with the cantons
 * that keep them.
 */
public class FeierSwissActivity extends FeiertagActivity {

  @Override
  public void initList(int year) {
    // Easter-dependent days count from 1 March plus CalcEastern, as in FeiertagActivity.
    int eastern = CalcEastern(year);
    String all = "alle Kantone";
    String most = "die meisten Kantone";
    String catholic = "katholische Kantone";
    // Fourteen entries, which is the row count switzerland2024 checks.
    AddFeiertag("Neujahr", all, year, "01-01", 0, true);
    AddFeiertag("Berchtoldstag", most, year, "01-02", 0, true);
    // Two days before Easter Sunday. For 2024 this is 29 March, a Friday, so the row shows the
    // long weekend mark.
    AddFeiertag("Karfreitag", "alle Kantone ausser Tessin und Wallis", year, "03-01", eastern - 2,
        true);
    AddFeiertag("Ostermontag", most, year, "03-01", eastern + 1, true);
    AddFeiertag("Tag der Arbeit", "einige Kantone", year, "05-01", 0, true);
    AddFeiertag("Auffahrt", all, year, "03-01", eastern + 39, true);
    AddFeiertag("Pfingstmontag", most, year, "03-01", eastern + 50, true);
    AddFeiertag("Fronleichnam", catholic, year, "03-01", eastern + 60, true);
    // A fixed date, so the mark follows the weekday. 1 August 2024 is a Thursday and gets
    // Brückentag.
    AddFeiertag("Bundesfeier", all, year, "08-01", 0, true);
    AddFeiertag("Mariä Himmelfahrt", catholic, year, "08-15", 0, true);
    AddFeiertag("Allerheiligen", catholic, year, "11-01", 0, true);
    AddFeiertag("Mariä Empfängnis", catholic, year, "12-08", 0, true);
    AddFeiertag("Weihnachten", all, year, "12-25", 0, true);
    AddFeiertag("Stephanstag", most, year, "12-26", 0, true);
  }
}

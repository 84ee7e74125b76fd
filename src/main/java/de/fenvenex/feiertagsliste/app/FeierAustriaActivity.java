package de.fenvenex.feiertagsliste.app;

/**
 * Lists the Austrian public holidays of the year passed as the int extra "Data".
 */
public class FeierAustriaActivity extends FeiertagActivity {

  @Override
  public void initList(int year) {
    // Easter-dependent days count from 1 March plus CalcEastern, as in FeiertagActivity.
    int eastern = CalcEastern(year);
    String all = "alle Bundesländer";
    // The final true lets rows carry the bridge day or long weekend mark. A Saturday holiday such
    // as Nationalfeiertag 2024 gets none.
    AddFeiertag("Neujahr", all, year, "01-01", 0, true);
    AddFeiertag("Heilige Drei Könige", all, year, "01-06", 0, true);
    // For 2024, 1 March plus eastern plus 1 lands on 1 April, the date the tests expect.
    AddFeiertag("Ostermontag", all, year, "03-01", eastern + 1, true);
    AddFeiertag("Staatsfeiertag", all, year, "05-01", 0, true);
    AddFeiertag("Christi Himmelfahrt", all, year, "03-01", eastern + 39, true);
    AddFeiertag("Pfingstmontag", all, year, "03-01", eastern + 50, true);
    AddFeiertag("Fronleichnam", all, year, "03-01", eastern + 60, true);
    AddFeiertag("Mariä Himmelfahrt", all, year, "08-15", 0, true);
    AddFeiertag("Nationalfeiertag", all, year, "10-26", 0, true);
    AddFeiertag("Allerheiligen", all, year, "11-01", 0, true);
    AddFeiertag("Mariä Empfängnis", all, year, "12-08", 0, true);
    AddFeiertag("Christtag", all, year, "12-25", 0, true);
    // Thirteen entries, which is the row count austria2024 checks.
    AddFeiertag("Stefanitag", all, year, "12-26", 0, true);
  }
}

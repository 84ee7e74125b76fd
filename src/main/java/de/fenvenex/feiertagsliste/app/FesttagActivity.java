package de.fenvenex.feiertagsliste.app;

import java.util.Calendar;

/**
 * Lists the Festtage of the year passed as the int extra "Data": days that are kept but are no
 * public holidays, so their rows carry no bridge day or long weekend mark.
 */
public class FesttagActivity extends FeiertagActivity {

  @Override
  public void initList(int year) {
    // Easter-dependent days count from 1 March plus CalcEastern, as in FeiertagActivity.
    int eastern = CalcEastern(year);
    // Muttertag is the second Sunday in May: the days from 1 May to its first Sunday, plus a week.
    Calendar may = Calendar.getInstance();
    may.set(year, Calendar.MAY, 1);
    // Days from 1 May to its first Sunday. 2024: 1 May is a Wednesday (4), and (1 + 7 - 4) % 7 = 3
    // gives 4 May. Adding seven gives 11 May. 2022: 1 May is a Sunday, so the offset is 0 and the
    // date is 8 May.
    int firstSunday = (Calendar.SUNDAY + 7 - may.get(Calendar.DAY_OF_WEEK)) % 7;
    String none = "kein gesetzlicher Feiertag";
    AddFeiertag("Valentinstag", none, year, "02-14", 0, false);
    // Negative offsets reach back into February. For 2024, Rosenmontag is eastern - 48, which
    // lands on 12 February.
    AddFeiertag("Weiberfastnacht", none, year, "03-01", eastern - 52, false);
    AddFeiertag("Rosenmontag", none, year, "03-01", eastern - 48, false);
    AddFeiertag("Aschermittwoch", none, year, "03-01", eastern - 46, false);
    AddFeiertag("Gründonnerstag", none, year, "03-01", eastern - 3, false);
    AddFeiertag("Muttertag", none, year, "05-01", firstSunday + 7, false);
    AddFeiertag("Halloween", none, year, "10-31", 0, false);
    AddFeiertag("Martinstag", none, year, "11-11", 0, false);
    AddFeiertag("Nikolaus", none, year, "12-06", 0, false);
    AddFeiertag("Heiligabend", none, year, "12-24", 0, false);
    AddFeiertag("Silvester", none, year, "12-31", 0, false);
  }
}

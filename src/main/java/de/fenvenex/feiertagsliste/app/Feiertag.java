/*
 * Holds one holiday's name, occurrence text, numeric date, display strings and bridge-day and
 * long-weekend flags, with a getter and setter per field. CustomAdapter reads these values to fill
 * a row and to build a calendar event.
 */
package de.fenvenex.feiertagsliste.app;

import java.io.Serializable;

/**
 * Serializable, so an entry can be written into an Intent extra or Bundle.
 */
public class Feiertag implements Serializable {
  private String m_strDayName;
  private int m_iYear;
  private int m_iMonth;
  private int m_iDay;
  private String m_strOccurence;
  private boolean m_bBridgeday;
  private boolean m_bLongWeekend;
  private String m_strFullDate;
  private String m_strDayOfWeek;
  
  public Feiertag(String strName, String strOccurence)
  {  
    this.m_strDayName = "";
    this.m_iYear = 2014;
    // Month is the 0-based value CustomAdapter hands to Calendar.set, so these defaults mean
    // January 1, 2014.
    this.m_iMonth = 0;
    this.m_iDay = 1;
    this.m_strOccurence = "";
    this.m_bBridgeday = false;
    // Both flags start false, so the row's extra label stays empty until a setter marks the day.
    this.m_bLongWeekend = false;
    // Full date and weekday text start empty and stay so until set; CustomAdapter shows them as
    // they are.
    this.m_strFullDate = "";
    this.m_strDayOfWeek = "";
    this.m_strDayName = strName;
    this.m_strOccurence = strOccurence;
  }
  
  /**
   * Takes day before month before year, the reverse of the order Calendar.set uses.
   */
  public Feiertag(String strName, String strOccurence, int iDay, int iMonth, int iYear)
  {  
    this.m_strDayName = "";
    this.m_iYear = 2014;
    this.m_iMonth = 0;
    this.m_iDay = 1;
    this.m_strOccurence = "";
    this.m_bBridgeday = false;
    this.m_bLongWeekend = false;
    this.m_strFullDate = "";
    this.m_strDayOfWeek = "";
    this.m_strDayName = strName;
    this.m_strOccurence = strOccurence;
    this.m_iDay = iDay;
    this.m_iMonth = iMonth;
    this.m_iYear = iYear;
  }
  
  public String GetName()
  {
    return m_strDayName;
  }
  public void SetName(String strName)
  {
    m_strDayName = strName;
  }
  public String GetOccurence()
  {
    return m_strOccurence;
  }
  public void SetOccurence(String strOccurrence)
  {
    m_strOccurence = strOccurrence;
  }
  public String GetFullDate()
  {
    return m_strFullDate;
  }
  public void SetFullDate(String strDate)
  {
    m_strFullDate = strDate;
  }
  public String GetDayOfWeek()
  {
    return m_strDayOfWeek;
  }
  public void SetDayOfWeek(String strDay)
  {
    m_strDayOfWeek = strDay;
  }
  public int GetYear()
  {
    return m_iYear;
  }
  public void SetYear(int iYear)
  {
    m_iYear = iYear;
  }
  public int GetMonth()
  {
    return m_iMonth;
  }
  public void SetMonth(int iMonth)
  {
    m_iMonth = iMonth;
  }
  public int GetDay()
  {
    return m_iDay;
  }
  public void SetDay(int iDay)
  {
    m_iDay = iDay;
  }
  public boolean IsBridgeDay()
  {
    return m_bBridgeday;
  }
  public void SetBridgeday(boolean bBridgeday)
  {
    m_bBridgeday = bBridgeday;
  }
  public boolean IsLongWeekend()
  {
    return m_bLongWeekend;
  }
  public void SetLongWeekend(boolean bLongWeekend)
  {
    m_bLongWeekend = bLongWeekend;
  }
}

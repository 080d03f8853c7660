package com.renlavel.gps.tracker;

/**
 * Ids of the bindable variables and properties of the app's data bindings. The numbers are the
 * ones the bindings' setVariable/notifyPropertyChanged use; where two names share one number
 * there, the later names take a free number here.
 */
public class BR {
  public static final int _all = 0;
  public static final int item = 1;
  public static final int label = 2;
  public static final int position = 3;
  public static final int src = 4;
  public static final int handler = 6;
  public static final int title = 7;
  public static final int text = 11;
  public static final int technicianData = 13;
  public static final int alarm = 14;
  public static final int alarmRecord = 15;
  public static final int attachModel = 16;
  public static final int data = 17;
  public static final int distance = 18;
  public static final int downloadItem = 19;
  public static final int dto = 20;
  public static final int duration = 21;
  public static final int event = 22;
  public static final int fuelAnalytics = 23;
  public static final int fuelChartReportData = 24;
  public static final int howenItem = 25;
  public static final int index = 26;
  public static final int mediaFile = 27;
  public static final int metaXItem = 28;
  public static final int playback = 29;
  public static final int record = 30;
  public static final int report = 31;
  public static final int reportData = 32;
  public static final int selection = 33;
  public static final int streamaxItem = 34;
  public static final int subscription = 35;
  public static final int technician = 36;
  public static final int userCoinDistribution = 37;
  public static final int clickListener = 38;
  public static final int clickHandler = 39;
}

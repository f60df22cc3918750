/*
 * Pairs each int array of ids with int fields that give one entry's position in that array, so a
 * field indexes its own array. For example, CalendarEventView_event_font is 2, which selects
 * 2130969371. The two arrays hold 5 and 8 ids, and their index fields run from 0 to 4 and from 0
 * to 7.
 */
package app.resources;

public final class StyleableIds {
    private StyleableIds() {
        // not called
    }

    public static int[] CalendarEventView = {2130969369, 2130969370, 2130969371, 2130969372, 2130969373};
    /**
     * With no initializer, Java sets this field to 0, the first slot, which holds 2130969369.
     */
    public static int CalendarEventView_event_current_color;
    public static int CalendarEventView_event_default_color = 1;
    public static int CalendarEventView_event_font = 2;
    public static int CalendarEventView_event_text_size = 3;
    public static int CalendarEventView_event_un_intersection_color = 4;

    public static int[] CyberCalendarMonthPicker = {2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
            2130969976, 2130969977, 2130969978};
    /**
     * This field is also left at Java's default 0, so it points at 2130969971.
     */
    public static int CyberCalendarMonthPicker_monthDividerColor;
    public static int CyberCalendarMonthPicker_monthDividerDistance = 1;
    public static int CyberCalendarMonthPicker_monthDividerThickness = 2;
    public static int CyberCalendarMonthPicker_monthSelectedStyle = 3;
    public static int CyberCalendarMonthPicker_monthSelectedTextColor = 4;
    public static int CyberCalendarMonthPicker_monthStyle = 5;
    public static int CyberCalendarMonthPicker_monthTextColor = 6;
    public static int CyberCalendarMonthPicker_monthWheelItemCount = 7;


}

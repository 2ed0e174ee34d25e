package com.ibalife.ibaboss.utils.date;

/** Days of the week, in java.util.Calendar's order (Sunday first). */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}

/*
 * Formats a Joda DateTime as 'yyyy-MM-dd HH:mm:ss' text in the DateTime's own zone.
 */
package com.jzt.wotu

import org.joda.time.DateTime

class YvanUtil {

    static String getDateString(DateTime dateTime) {
        dateTime.toString('yyyy-MM-dd HH:mm:ss')
    }
}

/*
 * String constants naming a city database file and table, plus the action, file and parameter
 * names of a request.
 */
package com.fentavan.service.weatherService;

public class WeatherConstantInternal {

    public static final String CITY_DB = "city.db";
    public static final String CITY_TABLE_NAME_CITY = "city";
    public static final String REQ_ACTION = "getCode";
    public static final String REQ_FILE = "codeAction.php";
    public static final String POSTID = "postID";
}

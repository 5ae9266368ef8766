package com.nordenix.webservices;

/**
 * The legacy stack's backend address. NordenixApp sets it from the base-URL setting at start, and
 * the welcome screen whenever it saves that setting.
 */
public class WebConstants {
    /**
     * Not final: AppTestCase points it at each test's replacement backend before any screen
     * starts.
     */
    public static String baseUrl = "https://api.backend.example/";
}

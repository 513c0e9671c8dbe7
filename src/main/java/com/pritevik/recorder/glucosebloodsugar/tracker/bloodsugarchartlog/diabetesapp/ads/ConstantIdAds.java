/*
 * Process-wide static holders for ad unit ID lists, one per screen and ad format, each starting
 * empty.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads;

import java.util.ArrayList;

import adsmodel.InterAdWrapper;

public class ConstantIdAds {

    /**
     * The lists are mutable and shared across the whole process, so every reader sees whatever was
     * last added.
     */
    public static ArrayList<String> listIDAdsOpenSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeLanguage = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterPermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativePermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsBanner = new ArrayList<>();
    /**
     * Starts null until something assigns an interstitial wrapper.
     */
    public static InterAdWrapper mInterAll;
}

/*
 * Builds a fixed catalogue of twelve releases, from 1.5 to 7.0, as a public static list of
 * AndroidVersion objects ordered by version number. Each entry passes a display name, an image and
 * an icon drawable, code name, date text, description and three integers for cpu, ram and rom. The
 * list is created when the class is first used and is shared by every caller. Any entry a caller
 * adds or removes is seen everywhere.
 */
package com.zaltedor.androidupgrade.versions;

import com.zaltedor.androidupgrade.R;

import java.util.ArrayList;
import java.util.Arrays;

public class Versions {
	/**
	 * Each entry is a private static field used only to fill the list below, and nothing else here
	 * reads them. Descriptions are single strings joined with + at compile time.
	 */
	private static AndroidVersion android15Version = new AndroidVersion("Android 1.5", R.drawable.android15, R.drawable.cupcake_icon, "Cupcake", "30 April 2009", 
			"System-wide: Refinement of all core UI elements, animated window transitions (off by default), accelerometer-based application rotations", 150, 92, 150);
	
	private static AndroidVersion android16Version = new AndroidVersion("Android 1.6", R.drawable.android16, R.drawable.donut_icon, "Donut", "15 September 2009", 
			"For devices with Google Play, the latest version improves the overall user experience and makes it easier for users to discover great apps and games from developers.",200, 120, 200);
	
	private static AndroidVersion android21Version = new AndroidVersion("Android 2.1", R.drawable.android21, R.drawable.eclair_icon, "Eclair", "11 January 2010", 
			"This version brings improvement in Voice controls," +
			" Google Earth, Phonebook, Email, Weather App, Interactive wallpapers, Homescreens, Photo gallery," +
			" App Launcher, Firmware upgrade.", 300, 120, 220);
	
	private static AndroidVersion android22Version = new AndroidVersion("Android 2.2", R.drawable.android22, R.drawable.froyo_icon, "Froyo", "21 November 2010", 
			"New Home screen tips widget assists new users on how to configure the home screen with shortcuts and widgets " +
			"and how to make use of multiple home screens.", 350, 150, 250);
	
	private static AndroidVersion android23Version = new AndroidVersion("Android 2.3", R.drawable.android23, R.drawable.gingerbread_icon, "Gingerbread", "6 December 2010", 
			"The Gingerbread brings UI refinements for simplicity and speed, faster and more intuitive text input, " +
			"one-touch word selection and copy/paste and improved power management.",500, 300, 400);
	
	private static AndroidVersion android30Version = new AndroidVersion("Android 3.0", R.drawable.android30, R.drawable.honeycomb_icon, "Honeycomb", "22 February 2011", 
			"New UI designed from the ground up for tablets, system Bar for global status and notifications, " +
			"action Bar for application control, customizable Home screens, " +
			"redesigned keyboard and Improved text selection, copy and paste.", 600, 300, 400);
	
	private static AndroidVersion android40Version = new AndroidVersion("Android 4.0", R.drawable.android40, R.drawable.icecreamsandwich_icon, "Icecream Sandwich", "19 October 2011", 
			"Refined, evolved UI with multitasking, home screen folders and favorites tray, " +
			"resizable widgets, quick responses for incoming calls, swipe to dismiss notifications, " + 
			"tasks, and browser tabs, improved text input and spell-checking, powerful voice input engine" +
			" and control over network data.",800, 400, 500);
	
	/**
	 * One entry covers 4.1, 4.2 and 4.3 under a single name, so the list has no separate items for
	 * those versions.
	 */
	private static AndroidVersion android41Version = new AndroidVersion("Android 4.1/4.2/4.3", R.drawable.android41, R.drawable.jellybean_icon, "Jelly Bean", "13 January 2012", 
			"Android 4.2 Jelly Bean is the slickest, fastest, most responsive release of Android yet with Project Butter, " +
			"Google Now, Voice Search, expandable notifications, predictive keyboard, offline " +
			"speech recognition and Face Unlock Liveness check.",1000, 500, 500);
	
	/**
	 * The trailing figures do not rise steadily through the list: cpu here is 800, below the 1000
	 * of the entry before it, so code must not assume each entry's figures are at least those of
	 * the previous one.
	 */
	private static AndroidVersion android44Version = new AndroidVersion("Android 4.4", R.drawable.android44, R.drawable.kitkat_icon, "Kit Kat", "31 October 2013", 
			"Applications and games can now use the entirety of the display with 4.4, meaning no more " +
			"notifications bar and no more battery icon. Just full screen applications and games. " +
			"Android\u2019s UI now stays hidden whenever you\u2019re interacting with content.",800, 512, 700);
	
	private static AndroidVersion android50Version = new AndroidVersion("Android 5.0", R.drawable.android50, R.drawable.lollipop_icon, "Lollipop", "3 November 2014", 
			"It's the first android OS to support 64bits architecture, which makes the apps run faster in Qualcomm processores." +
			" The new Materials desing allows elements that can now be given depth, so shadows and light sources affect user interface" + 
			" elements " +
			"in real time. App interfaces will now feature touches of colour automatically generated based on the content and there are " +
			"new " +
			"animations and touch feedback.",1000, 1000, 900);
	
	private static AndroidVersion android60Version = new AndroidVersion("Android 6.0", R.drawable.android60, R.drawable.marshmallow_icon, "Marshmallow", "5 October 2015", 
			"App permissions have been overhauled in Android M, and you can now choose to accept or deny individual permissions as " +
			"you see fit." + 
			" Marshmallow also has a new power management scheme named Doze that reduces the level of background application activity " +
			"when a device's motion sensors determine that it is not being actively handled by its user.",1000, 1500, 1320);
	
	private static AndroidVersion android70Version = new AndroidVersion("Android 7.0", R.drawable.android70, R.drawable.nougat_icon, "Nougat", "22 August 2016", 
			"Includes the ability to display multiple apps on-screen at once in a split-screen view, " +
					"support for inline replies to notifications, as well as an OpenJDK-based Java " +
					"environment and support for the Vulkan graphics rendering API, and 'seamless' " +
					"system updates on supported devices.",1500, 2000, 2000);
	
	/**
	 * Static fields are initialized in textual order, so this list must stay after the entries it
	 * refers to; moved above them, it would hold nulls. Arrays.asList is copied into a new
	 * ArrayList, so the list is resizable, and callers see entries in the index order given here,
	 * lowest version first.
	 */
	public static ArrayList<AndroidVersion> versions = new ArrayList<AndroidVersion>(Arrays.asList(android15Version, android16Version, android21Version, android22Version, android23Version, android30Version, android40Version, android41Version, android44Version, android50Version, android60Version, android70Version));
}

/*
 * Reads device figures and turns them into whole megabytes by integer division by MEMORY_UNIT, so
 * fractions are dropped. RAM comes from ActivityManager or /proc/meminfo, storage from StatFs on
 * the data and primary external storage paths, and CPU frequency of core 0 from running cat on
 * sysfs files. formatMemSize works on byte counts, not on the megabyte results of the other
 * methods. No state is kept between calls.
 */
package com.zaltedor.androidupgrade.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class MemoryUtils {
    /**
     * Bytes in one megabyte, 1,048,576, and the divisor that turns byte counts into MB.
     */
    private static final long MEMORY_UNIT = 1024 * 1024L;
    
    @SuppressLint("NewApi")
    public static int getRamTotalInMB(Context context) {
		// Stays -1 if /proc/meminfo cannot be read.
		int ramTotal = -1;
    	
		// MemoryInfo.totalMem exists only from API 16, hence the version check and the NewApi
		// suppression.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mInfo);
			ramTotal = (int) (mInfo.totalMem / MEMORY_UNIT);
		} else {
			try {
			    BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			    String load = reader.readLine();
			 
			    // First line looks like "MemTotal: <value> kB"
			    String[] values = load.split("\\s+");
			    for (String value : values) {
			        Log.i(load, value + "\t");
			    }
			    // The value is in kB, so it is multiplied by 1024 to get bytes; e.g. "MemTotal:
			    // 524288 kB" gives 536,870,912 bytes, which becomes 512 MB below.
			    long totalMemory = Integer.parseInt(values[1]) * 1024;
			    reader.close();
			    
			    ramTotal = (int) (totalMemory / MEMORY_UNIT);
			} catch (IOException ex) {
			    // Keep -1 when the file cannot be read
			}
		}
	    
    	return ramTotal;
    }
    
	public static int getRamFreeInMB(Context context) {
		ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    	activityManager.getMemoryInfo(mInfo);
    	// availMem is in bytes and the result is truncated, e.g. 1,600,000,000 bytes gives 1525
    	// MB.
    	return (int) (mInfo.availMem / MEMORY_UNIT);
    }
    
    @SuppressLint("NewApi")
    public static long[] getTotalAndFreeStorageMemory() {
		// Internal storage is measured on the data directory, external on the primary external
		// storage directory.
		StatFs statFsIn = new StatFs(Environment.getDataDirectory().getAbsolutePath());
		StatFs statFsEx = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

		// TOTAL
		long inTotal, exTotal, inFree, exFree;
		
		// The long-returning StatFs getters exist only from API 18; the older branch casts to long
		// before multiplying so block count times block size cannot overflow int.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			inTotal = ((statFsIn.getBlockCountLong() * statFsIn.getBlockSizeLong()) / MEMORY_UNIT);
			// Uses available blocks, the space apps can use, rather than all free blocks.
			inFree = ((statFsIn.getAvailableBlocksLong() * statFsIn.getBlockSizeLong()) / MEMORY_UNIT);
			
			exTotal = ((statFsEx.getBlockCountLong() * statFsEx.getBlockSizeLong()) / MEMORY_UNIT);
			exFree = ((statFsEx.getAvailableBlocksLong() * statFsEx.getBlockSizeLong()) / MEMORY_UNIT);
        } else {
			inTotal = ((long)statFsIn.getBlockCount() * (long)statFsIn.getBlockSize()) / MEMORY_UNIT;
			inFree = ((long)statFsIn.getAvailableBlocks() * (long)statFsIn.getBlockSize()) / MEMORY_UNIT;

			exTotal = ((long)statFsEx.getBlockCount() * (long)statFsEx.getBlockSize()) / MEMORY_UNIT;
			exFree = ((long)statFsEx.getAvailableBlocks() * (long)statFsEx.getBlockSize()) / MEMORY_UNIT;
        }
		long tot = inTotal + exTotal;
		long free = inFree + exFree;
        
        // Order is total of both, free of both, internal total, external total, all in MB; the
        // free space of each volume on its own is not returned.
        return new long[]{tot, free, inTotal, exTotal};
    }
    
    public static float getCpuCurrentFrequencyInMhz() {
    	String cpuFreq = "";
    	
    	try {
            String[] cmd = new String[2];
            cmd[0] = "/system/bin/cat";
            // The cpufreq file holds the frequency in kHz, which the final division by 1000 turns
            // into MHz, e.g. 1200000 gives 1200.0.
            cmd[1] = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
           
            ProcessBuilder processBuilder = new ProcessBuilder(cmd);

            Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            while (inputStream.read(buffer) != -1)
            	cpuFreq = cpuFreq + new String(buffer);
            
            inputStream.close();
            process.destroy();
       }
       catch (IOException ex)
       {
          ex.printStackTrace();
       }
    	
    	float cpunumber = 0;
        try
        {
            // Float.valueOf trims leading and trailing characters up to the space character, which
            // removes the newline and zero bytes; no output or other unparsable text leaves 0, so
            // the method returns 0.
            cpunumber = Float.valueOf(cpuFreq).floatValue();
        } catch (NumberFormatException e) {
        }
        
    	return cpunumber / 1000.0f;
    }
    
    public static float getCpuMaxFrequencyInMhz() {
    	String cpuFreq = "";
    	
    	try {
            String[] cmd = new String[2];
            cmd[0] = "/system/bin/cat";
            // Same steps as the current-frequency method, but reading the maximum frequency file.
            cmd[1] = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
            
            ProcessBuilder processBuilder = new ProcessBuilder(cmd);
 
            Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            while (inputStream.read(buffer) != -1)
            	cpuFreq = cpuFreq + new String(buffer);
            
            inputStream.close();
            process.destroy();
       }
       catch (IOException ex)
       {
          ex.printStackTrace();
       }
    	
    	float cpunumber = 0;
        try
        {
            cpunumber = Float.valueOf(cpuFreq).floatValue();
        } catch (NumberFormatException e) {
        }
        
    	return cpunumber / 1000.0f;
    }
    
    /**
     * size is in bytes and units step by 1024; sizes below 1024, negatives included, print as
     * bytes. fracDec sets the decimals for KB and MB only, while GB always uses two. E.g. 1536
     * with fracDec 1 gives "1.5 KB". String.format uses the default locale, so the decimal
     * separator may be a comma.
     */
    public static String formatMemSize(long size, int fracDec) {
		String memSize = "";
		
		if (1024L > size) {
			// Bytes
			memSize = String.valueOf(size) + " B";
		} else if (MEMORY_UNIT > size) {
			// Kb
			memSize = String.format( "%." + fracDec + "f", size / 1024.0f) + " KB";
		} else if (1024L * MEMORY_UNIT > size) {
			// Mb
			memSize = String.format( "%." + fracDec + "f", size / (1024.0f * 1024)) + " MB";
		} else {
			// Gb
			memSize = String.format( "%.2f", size / (1024.0f * 1024 * 1024)) + " GB";
		}
		
		return memSize;
	}
}

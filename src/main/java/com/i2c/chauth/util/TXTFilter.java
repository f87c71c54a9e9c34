/*
 * Filters directory listings to names ending in the case-sensitive suffix ".txt", ignoring the
 * directory argument.
 */
package com.i2c.chauth.util;

import java.io.File;
import java.io.FilenameFilter;

public class TXTFilter implements FilenameFilter 
{
	   public boolean accept(File dir, String name) 
	   { 
	      return name.endsWith(".txt");
	   } 
	   
	}

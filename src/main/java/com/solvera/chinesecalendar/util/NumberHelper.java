/*
 * Formats an integer to at least two digits, so 7 becomes "07".
 */
package com.solvera.chinesecalendar.util;

import java.text.DecimalFormat;

public class NumberHelper {
public static String LeftPad_Two_Zero(int data)
{
	DecimalFormat df=new DecimalFormat("00");
	return df.format(data);
}
}

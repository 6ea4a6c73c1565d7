/*
 * Static UC game SDK parameters and a debug flag, held in mutable public fields.
 */
package com.valtaren.gplan.uc;

// UC游戏SDK的参数，发布前换成UC分配的值
public class UCSdkConfig
{
	public static int cpId = 0;
	public static int gameId = 0;
	public static int serverId = 0;
	public static boolean debugMode = true;
}

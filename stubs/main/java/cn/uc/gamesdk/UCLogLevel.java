// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
package cn.uc.gamesdk;

public enum UCLogLevel
{
	DEBUG
}

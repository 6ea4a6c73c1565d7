// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
package cn.uc.gamesdk.info;

// 功能开关：登录跳转界面、充值跳转界面
public class FeatureSwitch
{
	private final boolean mLoginJump;
	private final boolean mPayJump;

	public FeatureSwitch(boolean loginJump, boolean payJump)
	{
		mLoginJump = loginJump;
		mPayJump = payJump;
	}
}

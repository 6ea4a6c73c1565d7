// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
package cn.uc.gamesdk;

public class GameUserLoginResult
{
	private int mLoginResult;
	private String mSid;

	public void setLoginResult(int loginResult)
	{
		mLoginResult = loginResult;
	}

	public void setSid(String sid)
	{
		mSid = sid;
	}
}

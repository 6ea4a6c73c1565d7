// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
	private String mCustomInfo;
	private int mServerId;
	private String mRoleId;
	private String mRoleName;
	private String mGrade;
	private float mAmount;

	public void setCustomInfo(String customInfo)
	{
		mCustomInfo = customInfo;
	}

	public String getCustomInfo()
	{
		return mCustomInfo;
	}

	public void setServerId(int serverId)
	{
		mServerId = serverId;
	}

	public void setRoleId(String roleId)
	{
		mRoleId = roleId;
	}

	public void setRoleName(String roleName)
	{
		mRoleName = roleName;
	}

	public void setGrade(String grade)
	{
		mGrade = grade;
	}

	public void setAmount(float amount)
	{
		mAmount = amount;
	}

	public float getAmount()
	{
		return mAmount;
	}
}

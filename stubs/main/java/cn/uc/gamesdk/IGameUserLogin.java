// Stand-in for the UC game SDK (sign-in, payment and community service), which no registry serves.
package cn.uc.gamesdk;

public interface IGameUserLogin
{
	GameUserLoginResult process(String userName, String passWord);
}

// Stand-in for the Umeng update service, which no registry serves. Codes: 0 has update, 1 no update;
// dialog buttons 5 update, 6 later, 7 ignore; a download ends with 1 saved, 0 failed.
package com.umeng.update;

// 服务器上的最新版本：版本号和安装包的位置
public class UpdateResponse
{
	public final int versionCode;
	public final String path;

	public UpdateResponse(int versionCode, String path)
	{
		this.versionCode = versionCode;
		this.path = path;
	}
}

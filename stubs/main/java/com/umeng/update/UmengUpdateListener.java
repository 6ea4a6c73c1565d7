// Stand-in for the Umeng update service, which no registry serves. Codes: 0 has update, 1 no update;
// dialog buttons 5 update, 6 later, 7 ignore; a download ends with 1 saved, 0 failed.
package com.umeng.update;

public interface UmengUpdateListener
{
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

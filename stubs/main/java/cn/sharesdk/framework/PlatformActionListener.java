// Stand-in for ShareSDK (one-key share to social networks), which no registry serves:
// it shares through Android's own share chooser.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener
{
	void onComplete(Platform platform, int action, HashMap<String, Object> result);

	void onError(Platform platform, int action, Throwable error);

	void onCancel(Platform platform, int action);
}

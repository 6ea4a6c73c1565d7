// Stand-in for ShareSDK (one-key share to social networks), which no registry serves:
// it shares through Android's own share chooser.
package cn.sharesdk.framework;

// 分享平台；Android的分享菜单代替各平台，所以回调中为null
public class Platform
{
}

/* Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves: opens the system share sheet. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title, text, url, imageUrl;

    public void disableSSOWhenAuthorize() {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Opens Android's plain-text chooser instead of ShareSDK's platform panel; the url and image
     * address go into the text as lines.
     */
    public void show(Context context) {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (url != null) body.append('\n').append(url);
        if (imageUrl != null) body.append('\n').append(imageUrl);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}

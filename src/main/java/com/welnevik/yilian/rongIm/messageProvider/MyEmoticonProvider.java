/*
 * Shows MyEmoticonMessage items through a GIF image view from the left-side emoticon layout,
 * cached in a ViewHolder tag. Each bind applies the same drawable to that view, so every emoticon
 * message of this type looks alike. Summary and click hooks return null or do nothing.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.MyEmoticonMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import pl.droidsonroids.gif.GifImageView;

@ProviderTag(
        messageContent = MyEmoticonMessage.class
)
public class MyEmoticonProvider extends IContainerItemProvider.MessageProvider<MyEmoticonMessage> {

@Override
public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_emoticon_message_item_left, null);

        // The holder stored as the tag lets bindView reach the GIF view without another lookup
        // when the view is reused.
        ViewHolder holder = new ViewHolder();
        holder.gif_view = (GifImageView) view.findViewById(R.id.gif_view);
        view.setTag(holder);
        return view;
        }

@Override
public void bindView(View v, int position, MyEmoticonMessage emoticonMessage, UIMessage info) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // Applies a fixed drawable as the background on every bind, without reading the
        // emoticonMessage or info arguments.
        holder.gif_view.setBackgroundResource(R.drawable.kxk01);
        }

@Override
public Spannable getContentSummary(MyEmoticonMessage SendMessage) {
        return null;
        }

@Override
public void onItemClick(View view, int i, MyEmoticonMessage SendMessage, UIMessage message) {

        }

public class ViewHolder {
    GifImageView gif_view;
}
}

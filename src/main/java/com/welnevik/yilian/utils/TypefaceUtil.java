package com.welnevik.yilian.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.welnevik.yilian.mvp.entity.MyApplication;

public class TypefaceUtil {
    /**
     * Static and shared by every caller, so setmTypeface changes the font for all later
     * setTypeface calls.
     */
    private static Typeface mTypeface;
    private Context mContext;
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile TypefaceUtil instance = null;

    private TypefaceUtil() {
        // The context must be set before the font is loaded, because getTypefaceFromTTF reads
        // assets through it.
        mContext = MyApplication.getContext();//application的context。
        mTypeface = getTypefaceFromTTF("repair/fonts/DINENGSCHRIFT_1.TTF");//这里的路径是assets目录下的路径。
    }

    public static TypefaceUtil getInstance() {
        if (instance == null) {
            synchronized (TypefaceUtil.class) {
                if (instance == null) {
                    instance = new TypefaceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取assets目录下的字体文件
     *
     * @param fontPath assets目录下的字体文件路径
     * @return Typeface mTypeface
     */
    public Typeface getTypefaceFromTTF(String fontPath) {
        // A null path falls back to the system default font without touching assets.
        if (fontPath == null) {
            return Typeface.DEFAULT;
        }
        return Typeface.createFromAsset(mContext.getAssets(), fontPath);
    }

    /**
     * 给TextView设置新的字体和文字
     *
     * @param textView 要更改新字体的TextView
     * @param text     要给TextView更新的文字
     * @param isBold   布尔值，true为加粗，false不加粗
     */
    public void setTypeface(TextView textView, String text, boolean isBold) {
        textView.setTypeface(mTypeface);//更新字体
        textView.setText(text);//更新文字
        setBold(textView, isBold);
    }

    /**
     * 设置TextView是否加粗
     *
     * @param textView 要加粗的TextView
     * @param isBold   布尔值，true为加粗，false不加粗
     */
    public void setBold(TextView textView, boolean isBold) {
        // Fake bold thickens strokes on the paint, so it works even when the font has no bold
        // face.
        textView.getPaint().setFakeBoldText(isBold);//是否加粗
    }

    /**
     * 把TextView的字体设置为默认系统字体
     *
     * @param textView 想要设置为默认字体的TextView
     * @param isBold   布尔值，true为加粗，false不加粗
     */
    public void setDefaultTypeFace(TextView textView, boolean isBold) {
        textView.setTypeface(Typeface.DEFAULT);//默认字体
        setBold(textView, isBold);//是否加粗
    }

    /**
     * 设置字体
     *
     * @param path 字体地址
     */
    public void setmTypeface(String path) {
        mTypeface = getTypefaceFromTTF(path);
    }
}

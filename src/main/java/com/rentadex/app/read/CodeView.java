/*
 * Multi-token autocomplete input that adds nothing beyond the standard inflation constructors.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/** 编辑规则、请求头等代码文本的多行输入框 */
public class CodeView extends AppCompatMultiAutoCompleteTextView {

    public CodeView(Context context) {
        super(context);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

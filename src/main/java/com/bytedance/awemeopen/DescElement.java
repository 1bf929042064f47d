/*
 * Feed element that shows a video description by supplying its own state, model and view to the
 * BaseElement framework. bindData takes a FeedItemData, clamps the Aweme's text extra ranges into
 * the description, builds either a span or the plain description depending on the settings flag,
 * and pushes the result with the text extras into the model's descInfo. onStop and onRelease set
 * Unit on the model's stopSignal and releaseSignal.
 */
package com.bytedance.awemeopen;

import android.content.Context;

import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement;
import com.bytedance.awemeopen.apps.framework.feed.ui.information.desc.DescElementView;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DescElement extends BaseElement {

    public final String elementName = "DescElement";
    /**
     * Last description bound; stays empty until the first bindData.
     */
    public CharSequence desc = "";

    public DescElement(Context context) {
        super(context);
    }

    @Override
    public ElementState createEvent() {
        return new DescElementState();
    }

    @Override
    public ElementView createView() {
        // The casts rely on getEvent and getModel returning what createEvent and createModel
        // built; any other state or model type throws ClassCastException.
        return new DescElementView(context, (DescElementState) getEvent(), (DescElementModel) getModel());
    }

    @Override
    public ElementModel createModel() {
        return new DescElementModel();
    }

    /**
     * 绑定数据：修正 TextExtra 越界的范围，并更新描述文案
     * @param data
     */
    @Override
    public void bindData(Object data) {
        // Any data that is not a FeedItemData throws ClassCastException here.
        FeedItemData wrapper = (FeedItemData) data;
        show();
        Aweme aweme = wrapper.aweme;
        if (!aweme.isHashTag()) {
            // Hashtag awemes skip processAweme.
            AosBridge.Ui.INSTANCE.processAweme(aweme);
        }
        // Clamps each text extra into the description: a negative start becomes 0, an end past
        // the length becomes the length, with a null description counting as length 0, and a start
        // past the end becomes the end. With "abc" an end of 7 becomes 3, and a start of 5 then 3.
        List<TextExtraStruct> textExtras = aweme.getTextExtra();
        if (textExtras != null) {
            for( TextExtraStruct it : textExtras) {
                if(it != null){
                    if(it.getStart() < 0){
                        it.setStart(0);
                    }
                    if(!(it.getEnd() <= (aweme.getDesc() == null? "" : aweme.getDesc()).length())){
                        it.setEnd((aweme.getDesc() == null? "" : aweme.getDesc()).length());
                    }
                    if(it.getStart() > it.getEnd()){
                        it.setStart(it.getEnd());
                    }
                }
            }
        }
        // getConfig must return a SettingsProvider. With spans disabled, desc is the raw
        // description, which can be null.
        if(((SettingsProvider) getConfig()).isDescSpanEnabled()){
            desc = AosBridge.Ui.INSTANCE.buildDescSpan(aweme);
        }
        else{
            desc = aweme.getDesc();
        }
        DescElementModel model = (DescElementModel) getModel();
        CharSequence charSequence = desc;
        List<TextExtraStruct> textExtraList = aweme.getTextExtra();
        model.getClass();
        // A null desc makes this check throw before descInfo is set, so the model keeps its
        // previous value.
        Intrinsics.checkNotNullParameter(charSequence, "desc");
        model.descInfo.setValue(new DescElementModel.DescInfo(charSequence, (List)textExtraList));
        new StringBuilder().append(this.desc);
    }


    @Override
    public void onStart() {
        new StringBuilder().append(this.desc);
    }

    @Override
    public void onStop() {
        new StringBuilder().append(this.desc);
        ((DescElementModel) this.getModel()).stopSignal.setValue(Unit.INSTANCE);
    }

    @Override
    public void onAttach() {
        new StringBuilder().append(this.desc);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRelease() {
        new StringBuilder().append(this.desc);
        ((DescElementModel) this.getModel()).releaseSignal.setValue(Unit.INSTANCE);
    }

    @Override
    public ElementPayload getPriority() {
        return DescElementStyle.DESC;
    }
}

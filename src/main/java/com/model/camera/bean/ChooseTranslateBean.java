/*
 * A target language for photo translation that the indexable list can index. Its index field is
 * the pinyin value.
 */
package com.model.camera.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 拍照翻译的目标语言：name 为显示名，code 为翻译接口的 to 参数，pinyin 为索引用的拼音。
 */
public class ChooseTranslateBean implements IndexableEntity {

    public String name;
    public String code;
    public String pinyin;

    public ChooseTranslateBean(String name, String code, String pinyin) {
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return pinyin;
    }

    /**
     * Both setters below overwrite pinyin, so a value written by the indexing library replaces the
     * one given to the constructor.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.pinyin = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}

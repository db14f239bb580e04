// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), which no registry here serves:
// only the members the app calls. An entry of an indexed list.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}

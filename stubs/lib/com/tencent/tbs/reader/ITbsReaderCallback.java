/*
 * Stand-in for the Tencent TBS document reader SDK (com.tencent.tbs.reader), which no registry here serves:
 * the reader's callback to its host screen.
 */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}

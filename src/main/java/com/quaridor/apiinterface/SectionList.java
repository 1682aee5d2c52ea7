/*
 * Callback passing a chosen option, an extra string and its original list position.
 */
package com.quaridor.apiinterface;

public interface SectionList {
    void getOption(String option, String s, int origPos);
}

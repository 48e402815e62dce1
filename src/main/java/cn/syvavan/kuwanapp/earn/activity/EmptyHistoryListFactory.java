/*
 * Function object that returns a new empty string list on each call; GameSearchActivity uses it to
 * create its search history list lazily.
 */
package cn.syvavan.kuwanapp.earn.activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyHistoryListFactory extends Lambda<List<String>> implements Function0<List<String>> {
    public static final EmptyHistoryListFactory INSTANCE = new EmptyHistoryListFactory();

    public EmptyHistoryListFactory() {
        super(0);
    }

    @Override
    public List<String> invoke() {
        return new ArrayList();
    }
}

/*
 * Supplies a new empty mutable list on each call. It serves as the lazy initializer for the
 * fragment's record list, and one stateless shared instance is enough for that.
 */
package app.my.withdraw;

import cn.syvavan.kuwanapp.bean.response.RespWithdrawRecordBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class RecordListFactory extends Lambda<List<RespWithdrawRecordBean.Record>> implements kotlin.jvm.functions.Function0<List<RespWithdrawRecordBean.Record>> {
    public static final RecordListFactory instance = new RecordListFactory();

    public RecordListFactory() {
        super(0);
    }

    @Override
    public List<RespWithdrawRecordBean.Record> invoke() {
        return new ArrayList<>();
    }
}

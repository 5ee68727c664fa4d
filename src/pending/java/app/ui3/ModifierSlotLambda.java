/*
 * Captures a modifier, a width, a shape and two ints, and replays them through uc.f_2.h0 whenever
 * invoke runs with a composer.
 */
package app.ui3;

/**
 * 모디파이어 슬롯 람다
 */
public final class ModifierSlotLambda implements ed.n_2 {

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 너비
     */
    public final float width;

    /**
     * 모양
     */
    public final z.r0_2 shape;

    /**
     * 변경 플래그
     */
    public final int changedFlags;

    /**
     * 인덱스
     */
    public final int index;

    /**
     * 생성자
     */
    public ModifierSlotLambda(y0.m_2 modifier, float width, z.r0_2 shape, int changedFlags, int index) {
        this.modifier = modifier;
        this.width = width;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.m_2 mod = this.modifier;
        float w = this.width;
        z.r0_2 s = this.shape;
        int idx = this.index;
        m0.k_2 c = (m0.k_2) obj;
        ((Integer) obj2).intValue();
        // changedFlags is OR'd with 1 before fa.c_2.p1, so 8 becomes 9. index is passed last
        // without change, and no argument is sent to uc.f_2.a1 first.
        uc.f_2.h0(mod, w, s, c, fa.c_2.p1(changedFlags | 1), idx);
        return qc.y_2.a;
    }
}

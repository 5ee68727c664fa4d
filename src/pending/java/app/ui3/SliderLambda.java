/*
 * Captures the arguments of a slider call and replays them through ld.g0_2.H each time invoke runs
 * with a composer.
 */
package app.ui3;

/**
 * 슬라이더 컴포저블 람다
 */
public final class SliderLambda implements ed.n_2 {

    /**
     * 값
     */
    public final float value;

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 최소
     */
    public final long min;

    /**
     * 최대
     */
    public final long max;

    /**
     * 단계
     */
    public final float step;

    /**
     * 슬라이더 색상
     */
    public final o2.e_2 colors;

    /**
     * 변경 플래그
     */
    public final int changedFlags;

    /**
     * 추가 플래그
     */
    public final int extraFlags;

    /**
     * 생성자
     */
    public SliderLambda(float value, y0.m_2 modifier, long min, long max,
                        float step, o2.e_2 colors, int changedFlags, int extraFlags) {
        this.value = value;
        this.modifier = modifier;
        this.min = min;
        this.max = max;
        this.step = step;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        float value = this.value;
        y0.m_2 mod = this.modifier;
        long min = this.min;
        long max = this.max;
        float step = this.step;
        o2.e_2 colors = this.colors;
        // The first argument must be an m0.k_2 and the second an Integer, or the casts throw.
        m0.k_2 composer = (m0.k_2) p0;
        ((Integer) p1).intValue();

        // No value is passed to uc.f_2.a1 here, and min, max and step are forwarded without any
        // range check. changedFlags is OR'd with 1 before fa.c_2.p1, so 10 becomes 11, while
        // extraFlags is passed as stored.
        ld.g0_2.H(value, mod, min, max, step, colors,
                composer, fa.c_2.p1(this.changedFlags | 1), this.extraFlags);
        return qc.y_2.a;
    }
}

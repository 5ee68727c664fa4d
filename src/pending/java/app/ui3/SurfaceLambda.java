/*
 * Stores the arguments of a surface call and replays them through ld.g0_2.A when invoke runs with
 * a composer.
 */
package app.ui3;

/**
 * 서페이스 컴포저블 람다
 */
public final class SurfaceLambda implements ed.n_2 {

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 배경색
     */
    public final long color;

    /**
     * 콘텐츠 색상
     */
    public final long contentColor;

    /**
     * 콘텐츠 람다
     */
    public final ed.n_2 content;

    /**
     * 변경 플래그
     */
    public final int changed;

    /**
     * 기본 플래그
     */
    public final int defaultFlags;

    /**
     * 생성자
     */
    public SurfaceLambda(y0.m_2 modifier, long color, long contentColor, ed.n_2 content, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        y0.m_2 mod = this.modifier;
        long color = this.color;
        long contentColor = this.contentColor;
        int defaultFlags = this.defaultFlags;
        // Requires an m0.k_2 composer and an Integer second argument; any other type makes the
        // casts throw.
        m0.k_2 composer1 = (m0.k_2) composer;
        ((Integer) changed1).intValue();
        ed.n_2 content = this.content;
        // content is the only field passed to uc.f_2.a1 with its name string before the call.
        uc.f_2.a1(content, "$content");
        // changed is OR'd with 1 before fa.c_2.p1, so 0 becomes 1; defaultFlags goes last,
        // unchanged.
        ld.g0_2.A(mod, color, contentColor, content, composer1, fa.c_2.p1(this.changed | 1), defaultFlags);
        return qc.y_2.a;
    }
}

/*
 * Captures every argument of a button call so that invoke, given a composer object and an Integer,
 * can replay it later. The type field picks the target: 0 calls uc.f_2.C and any other value calls
 * uc.f_2.F, both with the same stored values in the same order. All fields are final and set once
 * in the constructor, so each invoke repeats an identical call except for the composer passed in.
 */
package app.ui3;

/**
 * 버튼 컴포저블 람다
 */

public final class ButtonLambda implements ed.n_2 {

    /**
     * 람다 종류 (0이면 첫 번째 버튼 컴포저블, 그 외에는 두 번째)
     */
    public final int type;

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 클릭 핸들러
     */
    public final ed.a onClick;

    /**
     * 활성화 여부
     */
    public final boolean enabled;

    /**
     * 버튼 색상
     */
    public final e1.o0_2 colors;

    /**
     * 버튼 고도감
     */
    public final v.w_2 elevation;

    /**
     * 버튼 모양
     */
    public final k0.j1_2 shape;

    /**
     * 버튼 테두리
     */
    public final z.r0_2 border;

    /**
     * 내용물
     */
    public final ed.o_2 content;

    /**
     * 변경 플래그
     */
    public final int changed;

    /**
     * 추가 플래그
     */
    public final int extra;

    /**
     * 생성자
     */
    public ButtonLambda(
            y0.m_2 modifier, ed.a onClick, boolean enabled,
            e1.o0_2 colors, v.w_2 elevation, k0.j1_2 shape,
            z.r0_2 border, ed.o_2 content, int changed, int extra, int type) {
        // type is stored here but read only in invoke; no value is rejected, so anything other
        // than 0 selects the second call.
        this.type = type;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // qc.y_2.a is the single value both branches return.
        qc.y_2 unit = qc.y_2.a;
            switch (type) {
                case 0:
                    y0.m_2 mod0 = modifier;
                    ed.a onClick0 = onClick;
                    boolean enabled0 = enabled;
                    e1.o0_2 colors0 = colors;
                    v.w_2 elevation0 = elevation;
                    k0.j1_2 shape0 = shape;
                    z.r0_2 border0 = border;
                    ed.o_2 content0 = content;
                    int changed0 = changed;
                    int extra0 = extra;
                    // The first argument must be an m0.k_2 and the second an Integer, or these
                    // casts throw ClassCastException.
                    m0.k_2 composer0 = (m0.k_2) composer;
                    ((Integer) changed1).intValue();
                    uc.f_2.a1(onClick0, "$onClick");
                    uc.f_2.a1(content0, "$content");
                    // changed is OR'd with 1 before going through fa.c_2.p1, so a stored 6 is
                    // passed on as 7; extra is passed unchanged.
                    uc.f_2.C(mod0, onClick0, enabled0, colors0, elevation0, shape0, border0, content0, composer0, fa.c_2.p1(changed0 | 1), extra0);
                    return unit;

        }

        y0.m_2 mod1 = this.modifier;
        ed.a onClick1 = this.onClick;
        boolean enabled1 = this.enabled;
        e1.o0_2 colors1 = this.colors;
        v.w_2 elevation1 = this.elevation;
        k0.j1_2 shape1 = this.shape;
        z.r0_2 border1 = this.border;
        ed.o_2 content1 = this.content;
        int changed2 = this.changed;
        int extra1 = this.extra;
        m0.k_2 composer1 = (m0.k_2) composer;
        ((Integer) changed1).intValue();
        uc.f_2.a1(onClick1, "$onClick");
        uc.f_2.a1(content1, "$content");
        // Uses the same argument order as the type 0 branch; only the target differs.
        uc.f_2.F(mod1, onClick1, enabled1, colors1, elevation1, shape1, border1, content1, composer1, fa.c_2.p1(changed2 | 1), extra1);
        return unit;
    }
}

/*
 * Captures the arguments of a scroll composable call and replays them through invoke. There, kind
 * chooses ScrollContainer for 0, ScrollTrack for 1 and ScrollHeader for any other value. The
 * header and title fields hold different types depending on the constructor: an ed.n_2 and a
 * String from the first, ed.o_2 values from the second. invoke casts them back to match the branch
 * it takes.
 */
package app.ui3;

/**
 * 카드 컴포저블 람다
 */

public final class CardLambda implements ed.n_2 {

    /**
     * 람다 종류 (0, 1, 그 외에 따라 호출할 컴포저블이 다름)
     */
    public final int kind;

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
     * 콘텐츠
     */
    public final ed.o_2 content;

    /**
     * 헤더 (슬롯 또는 람다)
     */
    public final qc.d_2 header;

    /**
     * 타이틀
     */
    public final Object title;

    /**
     * 고도감
     */
    public final float elevation;

    /**
     * 변경 플래그
     */
    public final int changed;

    /**
     * 추가 플래그
     */
    public final int extra;

    /**
     * 생성자 (종류는 항상 2)
     */
    public CardLambda(
            y0.m_2 modifier, long color, long contentColor,
            ed.n_2 header, String title, float elevation,
            ed.o_2 content, int changed, int extra) {
        // Fixing kind at 2 sends objects built this way to the default branch, whose casts expect
        // exactly the ed.n_2 header and String title stored here.
        this.kind = 2;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.header = header;
        this.title = title;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.extra = extra;
    }


    /**
     * 생성자
     */
    public CardLambda(y0.m_2 modifier, long color, long contentColor,
                      ed.o_2 content, ed.o_2 header, ed.o_2 title,
                      float elevation, int changed, int extra, int kind) {
        // With kind 0 or 1, invoke casts header and title back to ed.o_2. With any other kind,
        // invoke casts the header to ed.n_2 and the title to String, so these ed.o_2 arguments
        // must also satisfy those casts or a ClassCastException follows.
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
        this.header = header;
        this.title = title;
        this.elevation = elevation;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object composer,
                         Object changed1) {
        qc.y_2 unit = qc.y_2.a;

        switch (kind) {
            case 0:
                y0.m_2 mod0 = modifier;
                long c0 = color;
                long cc0 = contentColor;
                ed.o_2 ct0 = content;
                ed.o_2 h0 = (ed.o_2) header;
                ed.o_2 t0 = (ed.o_2) title;
                float e0 = elevation;
                int ch0 = changed;
                int ex0 = extra;
                // The composer must be an m0.k_2 and the second argument an Integer for these
                // casts to succeed.
                m0.k_2 c00 = (m0.k_2) composer;
                ((Integer) changed1).intValue();
                // changed is OR'd with 1 before fa.c_2.p1, so a stored 4 goes on as 5; extra is
                // passed as stored.
                ScrollComposablesKt.ScrollContainer(mod0, c0, cc0, ct0, h0, t0, e0, c00, fa.c_2.p1(ch0 | 1), ex0);
                return unit;

            case 1:
                y0.m_2 mod1 = modifier;
                long c1 = color;
                long cc1 = contentColor;
                ed.o_2 ct1 = content;
                ed.o_2 h1 = (ed.o_2) header;
                ed.o_2 t1 = (ed.o_2) title;
                float e1 = elevation;
                int ch1 = changed;
                int ex1 = extra;
                m0.k_2 c10 = (m0.k_2) composer;
                ((Integer) changed1).intValue();
                // Sends the same arguments as case 0, in the same order, to ScrollTrack.
                ScrollComposablesKt.ScrollTrack(mod1, c1, cc1, ct1, h1, t1, e1, c10, fa.c_2.p1(ch1 | 1), ex1);
                return unit;


            default:
        }

        // 그 외 종류: 헤더 슬롯과 문자열 타이틀
        y0.m_2 mod2 = this.modifier;
        long c2 = this.color;
        long cc2 = this.contentColor;
        ed.n_2 hdr = (ed.n_2) this.header;
        String tl = (String) this.title;
        float e2 = this.elevation;
        ed.o_2 ct2 = this.content;
        int ch2 = this.changed;
        int ex2 = this.extra;
        m0.k_2 c20 = (m0.k_2) composer;
        ((Integer) changed1).intValue();
        // ScrollHeader takes the header and title before elevation and the content after it,
        // unlike the two branches above.
        ScrollComposablesKt.ScrollHeader(mod2, c2, cc2, hdr, tl, e2, ct2, c20, fa.c_2.p1(ch2 | 1), ex2);
        return unit;
    }
}

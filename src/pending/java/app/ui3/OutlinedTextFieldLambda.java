/*
 * Holds twenty-one constructor values and forwards them, in constructor order, to ld.g0_2.y when
 * invoke runs with a composer. Before the call, subject, hint, onTextChange and textStyle are each
 * passed to uc.f_2.a1 with a name string. The int fields are handled three ways: changed is OR'd
 * with 1 and passed through fa.c_2.p1, defaultFlags goes through fa.c_2.p1 as stored, and
 * extraFlags is passed as stored.
 */
package app.ui3;

/**
 * 아웃라인 텍스트 필드 컴포저블 연결
 */
public final class OutlinedTextFieldLambda implements ed.n_2 {

    /**
     * 값
     */
    public final h2.y_2 subject;

    /**
     * 힌트
     */
    public final String hint;

    /**
     * 텍스트 변경 핸들러
     */
    public final ed.k_2 onTextChange;

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 텍스트 스타일
     */
    public final b2.d0_2 textStyle;

    /**
     * 라인 간격
     */
    public final long lineSpacing;

    /**
     * 선행 슬롯
     */
    public final ed.n_2 leading;

    /**
     * 후행 슬롯
     */
    public final ed.n_2 trailing;

    /**
     * 활성화 여부
     */
    public final boolean enabled;

    /**
     * 라벨 스타일
     */
    public final k0.t1_2 labelStyle;

    /**
     * 플레이스홀더 처리
     */
    public final h2.h0_2 placeholder;

    /**
     * 인터랙션
     */
    public final y.m_2 interaction;

    /**
     * 모양
     */
    public final h0.w0_2 shapes;

    /**
     * 색상
     */
    public final h0.v0_2 colors;

    /**
     * 시작 패딩
     */
    public final long startPadding;

    /**
     * 끝 패딩
     */
    public final long endPadding;

    /**
     * 상단 패딩
     */
    public final long topPadding;

    /**
     * 하단 패딩
     */
    public final long bottomPadding;

    /**
     * 변경 플래그
     */
    public final int changed;

    /**
     * 기본 플래그
     */
    public final int defaultFlags;

    /**
     * 추가 플래그
     */
    public final int extraFlags;

    /**
     * 생성자
     */
    public OutlinedTextFieldLambda(
            h2.y_2 subject, String hint, ed.k_2 onTextChange,
            y0.m_2 modifier, b2.d0_2 textStyle, long lineSpacing,
            ed.n_2 leading, ed.n_2 trailing,
            boolean enabled, k0.t1_2 labelStyle,
            h2.h0_2 placeholder, y.m_2 interaction,
            h0.w0_2 shapes, h0.v0_2 colors,
            long startPadding, long endPadding,
            long topPadding, long bottomPadding,
            int changed, int defaultFlags, int extraFlags) {
        // The fields are plain assignments with no checks, so a null argument reaches invoke
        // unchanged.
        this.subject = subject;
        this.hint = hint;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.lineSpacing = lineSpacing;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.labelStyle = labelStyle;
        this.placeholder = placeholder;
        this.interaction = interaction;
        this.shapes = shapes;
        this.colors = colors;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        // The composer must be an m0.k_2 and the second argument an Integer for the casts to
        // succeed.
        m0.k_2 composer = (m0.k_2) composerObj;
        ((Integer) changedFlagsObj).intValue();
        Object value = this.subject;
        uc.f_2.a1(value, "$value");
        String hint = this.hint;
        uc.f_2.a1(hint, "$hint");
        ed.k_2 onChange = this.onTextChange;
        uc.f_2.a1(onChange, "$onTextChange");
        // textStyle is the fourth value handed to uc.f_2.a1 here, one more than in
        // FilledTextFieldLambda, whose call has no b2.d0_2 argument.
        b2.d0_2 textStyle = this.textStyle;
        uc.f_2.a1(textStyle, "$textStyle");

        // Four long values, startPadding, endPadding, topPadding and bottomPadding, follow colors
        // in that order, and swapping same-typed constructor arguments raises no error. A changed
        // of 2 goes on as fa.c_2.p1(3).
        ld.g0_2.y(
                subject, hint, onTextChange, modifier, textStyle,
                lineSpacing, leading, trailing, enabled,
                labelStyle, placeholder, interaction, shapes, colors,
                startPadding, endPadding, topPadding, bottomPadding,
                composer, fa.c_2.p1(changed | 1),
                fa.c_2.p1(defaultFlags),
                extraFlags);
        return qc.y_2.a;
    }
}

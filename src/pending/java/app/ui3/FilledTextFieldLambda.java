/*
 * Keeps sixteen constructor values and forwards them, in the same order, to ld.g0_2.B each time
 * invoke runs with a composer. Three of them, subject, hint and onTextChange, are first passed to
 * uc.f_2.a1 with their name strings. The three int fields travel differently: changed is OR'd with
 * 1 and passed through fa.c_2.p1, defaultFlags goes through fa.c_2.p1 unchanged, and extraFlags is
 * passed as stored.
 */
package app.ui3;

/**
 * 채움 스타일 텍스트 필드 컴포저블 연결
 */
public final class FilledTextFieldLambda implements ed.n_2 {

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
     * 시작 패딩
     */
    public final long startPadding;

    /**
     * 끝 패딩
     */
    public final long endPadding;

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
     * 텍스트 스타일
     */
    public final k0.t1_2 textStyle;

    /**
     * 색상
     */
    public final h2.h0_2 colors;

    /**
     * 모양
     */
    public final h0.w0_2 shapes;

    /**
     * 상호작용
     */
    public final h0.v0_2 interaction;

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
    public FilledTextFieldLambda(
            h2.y_2 subject, String hint, ed.k_2 onTextChange,
            y0.m_2 modifier, long startPadding, long endPadding,
            ed.n_2 leading, ed.n_2 trailing,
            boolean enabled, k0.t1_2 textStyle,
            h2.h0_2 colors, h0.w0_2 shapes, h0.v0_2 interaction,
            int changed, int defaultFlags, int extraFlags) {
        this.subject = subject;
        this.hint = hint;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shapes = shapes;
        this.interaction = interaction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        // The first argument must be an m0.k_2 and the second an Integer, or the casts throw
        // before any call is made.
        m0.k_2 composer = (m0.k_2) composerObj;
        ((Integer) changedFlagsObj).intValue();
        // value, hint and onChange are local copies passed only to uc.f_2.a1. The call below reads
        // the fields directly, which hold the same references.
        Object value = this.subject;
        uc.f_2.a1(value, "$value");
        String hint = this.hint;
        uc.f_2.a1(hint, "$hint");
        ed.k_2 onChange = this.onTextChange;
        uc.f_2.a1(onChange, "$onTextChange");

        // With changed 0 the call gets fa.c_2.p1(1), and defaultFlags 0 gives fa.c_2.p1(0); only
        // the first has bit 0 forced on.
        ld.g0_2.B(
                subject, hint, onTextChange, modifier,
                startPadding, endPadding,
                leading, trailing, enabled,
                textStyle, colors, shapes, interaction,
                composer, fa.c_2.p1(changed | 1),
                fa.c_2.p1(defaultFlags),
                extraFlags);
        return qc.y_2.a;
    }
}

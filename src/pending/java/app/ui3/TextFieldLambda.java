/*
 * Holds eighteen constructor values and passes them to qc.c_2.u each time invoke runs with a
 * composer, returning qc.y_2.a. Unlike FilledTextFieldLambda and OutlinedTextFieldLambda, it
 * passes no value to uc.f_2.a1 first. The three trailing ints are handled by position: maxLines is
 * OR'd with 1 and sent through fa.c_2.p1, changed goes through fa.c_2.p1 as stored, and
 * defaultFlags is passed as stored.
 */
package app.ui3;

/**
 * 텍스트 필드 컴포저블 연결
 */
public final class TextFieldLambda implements ed.n_2 {

    /**
     * 값
     */
    public final Object value;

    /**
     * 힌트
     */
    public final String hint;

    /**
     * 모디파이어
     */
    public final y0.m_2 modifier;

    /**
     * 텍스트 색상
     */
    public final h1.d_2 textColor;

    /**
     * 컬러
     */
    public final h1.d_2 color;

    /**
     * 헬퍼 색상
     */
    public final h1.d_2 helperColor;

    /**
     * 변경 핸들러
     */
    public final ed.k_2 onValueChange;

    /**
     * 완료 핸들러
     */
    public final ed.k_2 onDone;

    /**
     * 선행 아이콘
     */
    public final ed.k_2 leadingIcon;

    /**
     * 후행 아이콘
     */
    public final ed.k_2 trailingIcon;

    /**
     * 텍스트 스타일
     */
    public final y0.c_2 textStyle;

    /**
     * 상호작용 소스
     */
    public final r1.i_2 interactionSource;

    /**
     * 폰트 크기
     */
    public final float fontSize;

    /**
     * 모양
     */
    public final e1.s_2 shape;

    /**
     * 최소 라인
     */
    public final int minLines;

    /**
     * 최대 라인
     */
    public final int maxLines;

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
    public TextFieldLambda(
            Object value, String hint, y0.m_2 modifier,
            h1.d_2 textColor, h1.d_2 color, h1.d_2 helperColor,
            ed.k_2 onValueChange, ed.k_2 onDone,
            ed.k_2 leadingIcon, ed.k_2 trailingIcon,
            y0.c_2 textStyle, r1.i_2 interactionSource,
            float fontSize, e1.s_2 shape,
            int minLines, int maxLines,
            int changed, int defaultFlags) {
        // The constructor assigns each argument to the field of the same name with no checks, so
        // nulls and any int values are kept as given.
        this.value = value;
        this.hint = hint;
        this.modifier = modifier;
        this.textColor = textColor;
        this.color = color;
        this.helperColor = helperColor;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.fontSize = fontSize;
        this.shape = shape;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = this.value;
        String hint = this.hint;
        y0.m_2 mod = this.modifier;
        h1.d_2 textColor = this.textColor;
        h1.d_2 color = this.color;
        h1.d_2 helperColor = this.helperColor;
        ed.k_2 onValueChange = this.onValueChange;
        ed.k_2 onDone = this.onDone;
        ed.k_2 leadingIcon = this.leadingIcon;
        ed.k_2 trailingIcon = this.trailingIcon;
        y0.c_2 textStyle = this.textStyle;
        r1.i_2 interactionSource = this.interactionSource;
        float f = this.fontSize;
        e1.s_2 shape = this.shape;
        int minLines = this.minLines;
        // The first argument must be an m0.k_2 and the second an Integer, or the casts throw.
        m0.k_2 composer = (m0.k_2) obj;
        ((Integer) obj2).intValue();

        // The argument order follows the constructor, with minLines placed directly before the
        // composer. For example, maxLines 0 is sent as fa.c_2.p1(1), while changed 0 is sent as
        // fa.c_2.p1(0).
        qc.c_2.u(value, hint, mod,
                textColor, color, helperColor,
                onValueChange, onDone,
                leadingIcon, trailingIcon,
                textStyle, interactionSource,
                f, shape,
                minLines, composer,
                fa.c_2.p1(maxLines | 1),
                fa.c_2.p1(changed),
                defaultFlags);
        return qc.y_2.a;
    }
}

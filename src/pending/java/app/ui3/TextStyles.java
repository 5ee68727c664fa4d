/*
 * Builds sixteen u0.c_2 values once, when the class is initialized, each from a distinct int
 * constant, a shared singleton and false. The singletons come from three holders: eleven from
 * ComposeSlotLambda, two from PreviewItemContent and three from ProfileComposables. The fields are
 * assigned in declaration order, each exactly once, and being static final they are never
 * reassigned.
 */
package app.ui3;

import app.home.ComposeSlotLambda;

import app.profile.dialogs.ProfileComposables;

/**
 * 텍스트 스타일
 */
public abstract class TextStyles {
    /**
     * 헤드라인
     */
    public static final u0.c_2 Headline;

    /**
     * 제목
     */
    public static final u0.c_2 Title;

    /**
     * 부제목
     */
    public static final u0.c_2 Subtitle;

    /**
     * 본문
     */
    public static final u0.c_2 Body;

    /**
     * 캡션
     */
    public static final u0.c_2 Caption;

    /**
     * 라벨
     */
    public static final u0.c_2 Label;

    /**
     * 오버라인
     */
    public static final u0.c_2 Overline;

    /**
     * 버튼 텍스트
     */
    public static final u0.c_2 Button;

    /**
     * 링크
     */
    public static final u0.c_2 Link;

    /**
     * 코드 텍스트
     */
    public static final u0.c_2 Code;

    /**
     * 노트
     */
    public static final u0.c_2 Note;

    /**
     * 힌트 텍스트
     */
    public static final u0.c_2 Hint;

    /**
     * 에러 텍스트
     */
    public static final u0.c_2 Error;

    /**
     * 성공 텍스트
     */
    public static final u0.c_2 Success;

    /**
     * 경고 텍스트
     */
    public static final u0.c_2 Warning;

    /**
     * 정보 텍스트
     */
    public static final u0.c_2 Info;

    static {
        // Headline through Overline take ComposeSlotLambda placeholderSlot19 and then
        // placeholderSlot24 to placeholderSlot29, in order. placeholderSlot20 to placeholderSlot23
        // are used later by Code, Hint, Error and Success.
        ComposeSlotLambda composableSingletonC1 = ComposeSlotLambda.placeholderSlot19;
        Headline = new u0.c_2(273553442, composableSingletonC1, false);
        ComposeSlotLambda composableSingletonD1 = ComposeSlotLambda.placeholderSlot24;
        Title = new u0.c_2(1909478510, composableSingletonD1, false);
        ComposeSlotLambda composableSingletonE1 = ComposeSlotLambda.placeholderSlot25;
        Subtitle = new u0.c_2(-1118451473, composableSingletonE1, false);
        ComposeSlotLambda composableSingletonF1 = ComposeSlotLambda.placeholderSlot26;
        Body = new u0.c_2(-1812285151, composableSingletonF1, false);
        ComposeSlotLambda composableSingletonG1 = ComposeSlotLambda.placeholderSlot27;
        Caption = new u0.c_2(2084843614, composableSingletonG1, false);
        ComposeSlotLambda composableSingletonH1 = ComposeSlotLambda.placeholderSlot28;
        Label = new u0.c_2(58441242, composableSingletonH1, false);
        ComposeSlotLambda composableSingletonI1 = ComposeSlotLambda.placeholderSlot29;
        Overline = new u0.c_2(799415017, composableSingletonI1, false);
        // Button and Link are the only fields here backed by PreviewItemContent members.
        PreviewItemContent composableSingletonJ1 = PreviewItemContent.buttonContent;
        Button = new u0.c_2(2147016388, composableSingletonJ1, false);
        PreviewItemContent composableSingletonK1 = PreviewItemContent.linkContent;
        Link = new u0.c_2(-1125444415, composableSingletonK1, false);
        ComposeSlotLambda composableSingletonL1 = ComposeSlotLambda.placeholderSlot20;
        Code = new u0.c_2(1283660669, composableSingletonL1, false);
        // Note, Warning and Info draw on ProfileComposables, the same holder that ChipStyles and
        // ButtonStyles read from.
        ProfileComposables composableSingletonM1 = ProfileComposables.backIcon;
        Note = new u0.c_2(20708792, composableSingletonM1, false);
        ComposeSlotLambda composableSingletonN1 = ComposeSlotLambda.placeholderSlot21;
        Hint = new u0.c_2(-2110119383, composableSingletonN1, false);
        ComposeSlotLambda composableSingletonO1 = ComposeSlotLambda.placeholderSlot22;
        Error = new u0.c_2(888881254, composableSingletonO1, false);
        ComposeSlotLambda composableSingletonP1 = ComposeSlotLambda.placeholderSlot23;
        Success = new u0.c_2(778912290, composableSingletonP1, false);
        ProfileComposables composableSingletonQ1 = ProfileComposables.menuScaffold;
        Warning = new u0.c_2(2007246913, composableSingletonQ1, false);
        ProfileComposables composableSingletonR1 = ProfileComposables.centeredTextLabel;
        // Info is assigned last. Code that reads these fields while this block is still running
        // during class initialization sees null for any field not yet assigned.
        Info = new u0.c_2(620900741, composableSingletonR1, false);
    }
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalsator.video_yygs.Jiexi;

public class JiexiPlaceholder {

}

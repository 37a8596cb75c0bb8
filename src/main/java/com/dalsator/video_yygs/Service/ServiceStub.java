/*
 * Empty final class with no members, so it carries no behavior.
 */
package com.dalsator.video_yygs.Service;

public final class ServiceStub {
}

/*
 * Supplies the player with a new TextureRenderView for each render view it asks for, so video is
 * drawn into a TextureView.
 */
package com.dalsator.video_yygs.View.gl;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render view factory the play screen puts on the source named by the config's shading layer; it
 * renders through a TextureView like the player's default.
 */
public class RenderViewFactory extends xyz.doikki.videoplayer.render.RenderViewFactory {

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}

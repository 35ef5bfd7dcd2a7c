/*
 * Bitmap callbacks chosen by kind. Kinds 0 and 1 forward a non-null Bitmap to a wrapped Function1.
 * Kind 2 loads the bitmap with Glide into a download row's cover image, center-cropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import app.download.adapter.DownloadViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BitmapLambda extends Lambda implements Function1 {
	public final int kind;
	/**
	 * For kinds 0 and 1 this is the Function1 to forward to; for kind 2 it is the
	 * DownloadViewHolder whose cover is filled.
	 */
	public final Object target;

	@Override
	public final Object invoke(Object value) {
		switch (kind) {
			case 0: {
				Bitmap bitmap = (Bitmap) value;
				Function1 callback = (Function1) target;
				// A null bitmap throws here, before the callback ever sees it.
				Intrinsics.checkNotNullParameter(bitmap, "bitmap");
				callback.invoke(bitmap);
				return Unit.INSTANCE;
			}
			case 1: {
				Bitmap bitmap = (Bitmap) value;
				Function1 callback = (Function1) target;
				Intrinsics.checkNotNullParameter(bitmap, "bitmap");
				callback.invoke(bitmap);
				return Unit.INSTANCE;
			}
			case 2: {
				Bitmap bitmap = (Bitmap) value;
				if (bitmap != null) {
					View itemView = ((DownloadViewHolder) target).itemView;
					// Glide starts from the row's own context; centerCrop scales the bitmap to
					// fill the cover and trims whatever overflows.
					Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
					Glide.with(itemView.getContext()).load(bitmap).apply(new RequestOptions().centerCrop()).into(((DownloadViewHolder) target).cover);
					return Unit.INSTANCE;
				}

				// Reached only with a null bitmap; the check throws, so kind 2 never returns for
				// null.
				Intrinsics.checkNotNullParameter(null, "it");
				throw null;
			}
			default:
				throw null;
		}

	}

	public BitmapLambda(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}
}

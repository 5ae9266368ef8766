package butterknife.c;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in under the short name that the committed *_ViewBinding classes extend: ButterKnife's
 * butterknife.internal.DebouncingOnClickListener.
 */
public abstract class b extends DebouncingOnClickListener {
}

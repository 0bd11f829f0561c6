package com.google.android.gms.internal;

import com.google.android.gms.search.corpora.SearchCorpora;

/**
 * Declares no members of its own.
 */
public class uv
  implements SearchCorpora
{}

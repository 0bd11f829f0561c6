package com.google.android.gms.internal;

import com.google.android.gms.people.InteractionFeedback;

/**
 * Declares no members beyond the InteractionFeedback interface.
 */
public class InteractionFeedbackImpl implements InteractionFeedback {
}

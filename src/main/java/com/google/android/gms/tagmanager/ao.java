/*
 * Hash macro: requires ARG0, reads an optional algorithm (default MD5) and input format (default
 * text), turns the input into bytes, digests them with MessageDigest and returns the digest passed
 * through k.e and wrapped by de.C. A missing input, an unknown format, input rejected by k.bv or
 * an unknown algorithm each yield de.uN() instead, and the last three are logged through bg.e.
 */
package com.google.android.gms.tagmanager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

class ao extends aj
{
    private static final String ID = com.google.android.gms.internal.a.HASH.toString();
    private static final String aOp = com.google.android.gms.internal.b.ARG0.toString();
    private static final String aOw = com.google.android.gms.internal.b.ALGORITHM.toString();
    private static final String aOr = com.google.android.gms.internal.b.INPUT_FORMAT.toString();

    public ao()
    {
        // ARG0 is the only required key, so a() fails for a key set without it.
        super(ID, new String[] {
            aOp
        });
    }

    /**
     * One-shot digest: a fresh MessageDigest per call, so no state carries between calls.
     */
    private byte[] d(String algorithm, byte input[])
        throws NoSuchAlgorithmException
    {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(input);
        return messageDigest.digest();
    }

    @Override
    public com.google.android.gms.internal.d.a D(Map<String, com.google.android.gms.internal.d.a> parameters)
    {
        com.google.android.gms.internal.d.a inputItem = parameters.get(aOp);
        // Skips hashing when the input is absent or is the very object de.uN() returns.
        if (inputItem == null || inputItem == de.uN())
            return de.uN();
        String input = de.j(inputItem);

        com.google.android.gms.internal.d.a algorithmItem = parameters.get(aOw);
        String algorithm;
        if (algorithmItem != null)
            algorithm = de.j(algorithmItem);
        else
            algorithm = "MD5";

        com.google.android.gms.internal.d.a inputFormatBItem = parameters.get(aOr);
        String inputFormat;
        if (inputFormatBItem != null)
            inputFormat = de.j(inputFormatBItem);
        else
            inputFormat = "text";

        byte[] bytes;
        if ("text".equals(inputFormat))
            bytes = input.getBytes();
        else
        if ("base16".equals(inputFormat))
        {
            try
            {
                // k.bv signals bad input with IllegalArgumentException, caught below.
                bytes = k.bv(input);
            }
            catch (IllegalArgumentException e)
            {
                // Input that is not base16 yields undefined, as an unknown format does.
                bg.e((new StringBuilder()).append("Hash: input is not base16: ").append(input).toString());
                return de.uN();
            }
        }
        else
        {
            bg.e((new StringBuilder()).append("Hash: unknown input format: ").append(inputFormat).toString());
            return de.uN();
        }
        try
        {
            // An algorithm name MessageDigest does not know, such as a misspelled one, throws
            // here.
            return de.C(k.e(d(algorithm, bytes)));
        }
        catch (NoSuchAlgorithmException e)
        {
            bg.e((new StringBuilder()).append("Hash: unknown algorithm: ").append(algorithm).toString());
        }
        // Reached only after an unknown algorithm.
        return de.uN();
    }

    @Override
    public boolean sS()
    {
        return true;
    }
}

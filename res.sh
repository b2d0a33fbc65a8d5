#!/bin/sh
# Builds the resource table target/app.ap_ with aapt, each id pinned to its value in R.java.
set -e
mkdir -p target/pub/values
awk 'BEGIN{print "<resources>"} /class [a-z]+ \{/{t=$5} /static int/{n=$4;if(t=="style")gsub("_",".",n);sub(";","",$6);print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/nl/norlero/app/R.java > target/pub/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/pub \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_

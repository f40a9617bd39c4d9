#!/bin/sh
# Unpacks the AARs that Maven copied (classes onto the class paths, res/ for aapt), makes R for the
# app and every AAR package with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
T=$PWD/target; RES=''; PKGS=com.dalvevo.tangdi
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
for k in main test; do
  for a in $T/aars/$k/*.aar; do
    if [ $k = test ] && [ -f $T/aars/main/$(basename $a) ]; then continue; fi
    d=$T/aar/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
    c=$T/classes; [ $k = test ] && c=$T/test-classes
    for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $c; fi; done
    if [ $k = main ] && [ -d $d/res ]; then
      RES="$RES -S $d/res"; PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
      find $d/res -name "*.xml" -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/aapt --extra-packages $PKGS -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telvobex.wlkjdw\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
